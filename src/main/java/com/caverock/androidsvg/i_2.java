/*
 * Integer constants in two nested holders; b_2.a lists a_2.a and a_2.b in that order, and b_2.b
 * and b_2.c (0 and 1) index that array.
 */
package com.caverock.androidsvg;

public final class i_2 {

    private i_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        public static final int a = 2130968927;
        public static final int b = 2130969647;
    }

    public static final class b_2 {
        private b_2() {
        }

        public static final int[] a = {2130968927, 2130969647};

        public static final int b = 0;
        public static final int c = 1;
    }
}
