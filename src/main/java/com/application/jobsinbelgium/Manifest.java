/*
 * Holds one permission name string, prefixed with the app package, as a static constant.
 */
package com.application.jobsinbelgium;

public final class Manifest { 
  public static final class permission { 
    public static final String C2D_MESSAGE="com.application.jobsinbelgium.permission.C2D_MESSAGE";
  }
}
