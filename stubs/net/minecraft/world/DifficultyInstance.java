// Stand-in for Minecraft 1.21.1's DifficultyInstance: the local difficulty, which the stand-in
// game does not vary.
package net.minecraft.world;

public class DifficultyInstance {
}
