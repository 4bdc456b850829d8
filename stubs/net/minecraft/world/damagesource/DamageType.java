// Stand-in for Minecraft 1.21.1's DamageType: the kind of a damage, named by its key.
package net.minecraft.world.damagesource;

public class DamageType {
}
