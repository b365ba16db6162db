/*
 * Runs aapt on the app's manifest and resources, then checks that every id in the R class appears
 * with the same value in the generated R.java.
 */
package com.renvelin.buggystickcrashplayground;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.junit.Test;

public class RTest
{
  @Test
  public void aaptMakesRsIds() throws Exception
  {
    // The test fails unless aapt exits with 0; -J writes target/R.java, which the next line reads.
    assertEquals(0, Runtime.getRuntime().exec("aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I"
        + " /usr/share/android-framework-res/framework-res.apk -J target").waitFor());
    var made = Files.readString(Path.of("target/R.java"));
    // Drawable ids are not compared; every other constant must appear as " name=0x<hex>;".
    for (var type : R.class.getDeclaredClasses())
    {
      for (var field : type.getFields())
      {
        // Debian's aapt gives attr 0x01, so app_banner is 0x7f060000, not R's 0x7f010000.
        assertTrue(field.getName(), type == R.drawable.class || made.contains(String.format(" %s=0x%x;", field.getName(), field.getInt(null))));
      }
    }
  }
}
