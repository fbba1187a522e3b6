/*
 * Runs aapt on the manifest and resources to generate R.java, then checks that every field in each
 * nested class of R has the same name and value as in that output.
 */
package com.briterix.rccracing;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdResolvesToItsResource() throws Exception {
        Path out = Files.createTempDirectory("aapt");
        Process aapt = new ProcessBuilder("aapt", "package", "-m", "-J", out.toString(),
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res").inheritIO().start();
        // A nonzero aapt exit fails the test before the generated file is read.
        assertEquals(0, aapt.waitFor());
        String r = Files.readString(out.resolve("com/briterix/rccracing/R.java"));
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // getInt(null) reads a static field; for example, 0x7f020000 prints as "
                // icon=0x7f020000;", where the space and semicolon keep it from matching inside a
                // longer name or value.
                String id = String.format(" %s=0x%08x;", field.getName(), field.getInt(null));
                assertTrue(field.getName(), r.contains(id));
            }
        }
    }
}
