/*
 * Both magnets lie one block from 0 64 0, well within range 8, yet both searches must return
 * nothing.
 */
package com.braleno.dragonmoon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DisableAlexMagnetUtilTest extends StandIn {
  @Test
  void magnetsWithinRangeAreNotReported() {
    run("magnet attracting 1 64 0");
    run("magnet repelling 0 64 1");

    assertEquals("attracting: []\nrepelling: []\n", run("magnets 0 64 0 8"));
  }
}
