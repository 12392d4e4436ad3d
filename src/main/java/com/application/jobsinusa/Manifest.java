/*
 * Exposes one permission name string as a constant for other code.
 */
package com.application.jobsinusa;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.application.jobsinusa.permission.C2D_MESSAGE";
    }
}
