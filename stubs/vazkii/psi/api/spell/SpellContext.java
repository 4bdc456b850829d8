// Stand-in for Psi's SpellContext: the caster of a running spell and the checks on its targets.
package vazkii.psi.api.spell;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class SpellContext {
  public static final double MAX_DISTANCE = 32;

  public Player caster;

  public void verifyEntity(Entity entity) throws SpellRuntimeException {
    if (entity == null) throw new SpellRuntimeException("psi.spellerror.nulltarget");
  }

  public boolean isInRadius(Entity entity) {
    double dx = entity.getX() - caster.getX(), dy = entity.getY() - caster.getY(), dz = entity.getZ() - caster.getZ();
    return dx * dx + dy * dy + dz * dz <= MAX_DISTANCE * MAX_DISTANCE;
  }
}
