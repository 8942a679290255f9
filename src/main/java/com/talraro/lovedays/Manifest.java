package com.talraro.lovedays;

/**
 * C2D_MESSAGE permission name used for cloud-to-device messaging.
 */
public final class Manifest {

    public final static class permission {
        /**
         * The name carries this app's package prefix, so the permission is specific to it.
         */
        public final static String C2D_MESSAGE = "com.talraro.lovedays.permission.C2D_MESSAGE";
    }

}
