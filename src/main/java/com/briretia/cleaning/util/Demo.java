/*
 * Standalone main method that only prints OK to standard output.
 */
package com.briretia.cleaning.util;

public class Demo {
    public static void main(String[] args) {
        System.out.println("OK");

    }
}
