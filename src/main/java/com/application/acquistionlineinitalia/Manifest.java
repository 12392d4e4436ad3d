/*
 * Declares the C2D_MESSAGE permission name string for this application package.
 */
package com.application.acquistionlineinitalia;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.application.acquistionlineinitalia.permission.C2D_MESSAGE";
    }
}
