/*
 * Exposes one permission name as a string constant, reachable as Manifest.permission.C2D_MESSAGE.
 */
package com.daltatia.allightflowpuzzle.gp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.daltatia.allightflowpuzzle.gp.c2dm.permission.C2D_MESSAGE";
    }
}
