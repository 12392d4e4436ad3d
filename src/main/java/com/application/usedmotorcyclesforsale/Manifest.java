package com.application.usedmotorcyclesforsale;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
	public static final class permission {
		/**
		 * The value follows the package name, so renaming the package changes this permission
		 * string.
		 */
		public static final String C2D_MESSAGE = "com.application.usedmotorcyclesforsale.permission.C2D_MESSAGE";
	}
}
