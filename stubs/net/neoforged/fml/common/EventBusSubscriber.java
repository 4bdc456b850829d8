// Stand-in for FML's EventBusSubscriber: a class whose static listeners the loader registers on
// the game bus or on the mod's bus.
package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
  String modid();

  Bus bus() default Bus.GAME;

  enum Bus {
    GAME,
    MOD
  }
}
