/*
 * Immutable per-mob stat settings, one instance for each mob entry in the generic buff JSON file.
 * Each of the seven stats pairs a boolean multiply flag with a double amount. Instances come
 * either from the nested Builder, as the built-in defaults do, or from Gson writing the JSON
 * straight into the final fields.
 */
package com.braleno.dragonmoon.config;

/**
 * The config Gson uses LOWER_CASE_WITH_UNDERSCORES naming, so multiplyMaxHealth maps to the JSON
 * key "multiply_max_health" and maxHealth maps to "max_health". Renaming a field therefore renames
 * its key, and existing files no longer set it.
 */
public class BuffMobData {
	/**
	 * Stored apart from the map key that the buff file uses for the same entry, and nothing here
	 * keeps the two equal.
	 */
	private final String mobId;
	/**
	 * Paired with maxHealth, and every later stat follows the same flag-then-amount layout.
	 */
	private final boolean multiplyMaxHealth;
	private final double maxHealth;
	private final boolean multiplyAttackDamage;
	private final double attackDamage;
	private final boolean multiplyArmor;
	private final double armor;
	private final boolean multiplyArmorToughness;
	private final double armorToughness;
	private final boolean multiplyMagicResistance;
	private final double magicResistance;
	private final boolean multiplyMovementSpeed;
	private final double movementSpeed;
	private final boolean multiplyFlyingSpeed;
	private final double flyingSpeed;

	/**
	 * The constructor is private, so code has to go through Builder. Gson needs no no-arg
	 * constructor and skips this one, so a JSON entry that omits a key leaves that field at false,
	 * 0.0 or null.
	 */
	private BuffMobData(
		String mobId,
		boolean multiplyMaxHealth,
		double maxHealth,
		boolean multiplyAttackDamage,
		double attackDamage,
		boolean multiplyArmor,
		double armor,
		boolean multiplyArmorToughness,
		double armorToughness,
		boolean multiplyMagicResistance,
		double magicResistance,
		boolean multiplyMovementSpeed,
		double movementSpeed,
		boolean multiplyFlyingSpeed,
		double flyingSpeed
	) {
		this.mobId = mobId;
		this.multiplyMaxHealth = multiplyMaxHealth;
		this.maxHealth = maxHealth;
		this.multiplyAttackDamage = multiplyAttackDamage;
		this.attackDamage = attackDamage;
		this.multiplyArmor = multiplyArmor;
		this.armor = armor;
		this.multiplyArmorToughness = multiplyArmorToughness;
		this.armorToughness = armorToughness;
		this.multiplyMagicResistance = multiplyMagicResistance;
		this.magicResistance = magicResistance;
		this.multiplyMovementSpeed = multiplyMovementSpeed;
		this.movementSpeed = movementSpeed;
		this.multiplyFlyingSpeed = multiplyFlyingSpeed;
		this.flyingSpeed = flyingSpeed;
	}
	
	/**
	 * Returns the id exactly as it was read, which is null when the JSON entry has no "mob_id"
	 * key.
	 */
	public String getMobId() {
		return mobId;
	}
	
	public boolean isMultiplyMaxHealth() {
		return multiplyMaxHealth;
	}
	public double getMaxHealth() {
		return maxHealth;
	}
	public boolean isMultiplyAttackDamage() {
		return multiplyAttackDamage;
	}
	public double getAttackDamage() {
		return attackDamage;
	}
	public boolean isMultiplyArmor() {
		return multiplyArmor;
	}
	public double getArmor() {
		return armor;
	}
	public boolean isMultiplyArmorToughness() {
		return multiplyArmorToughness;
	}
	public double getArmorToughness() {
		return armorToughness;
	}
	public boolean isMultiplyMagicResistance() {
		return multiplyMagicResistance;
	}
	public double getMagicResistance() {
		return magicResistance;
	}
	public boolean isMultiplyMovementSpeed() {
		return multiplyMovementSpeed;
	}
	public double getMovementSpeed() {
		return movementSpeed;
	}
	public boolean isMultiplyFlyingSpeed() {
		return multiplyFlyingSpeed;
	}
	public double getFlyingSpeed() {
		return flyingSpeed;
	}

	/**
	 * Mutable and unsynchronized. Each setter returns this same builder for chaining. Any setter
	 * that is not called leaves the Java default (false, 0.0 or null) in the built object.
	 */
	public static final class Builder {
		private String mobId;
		private boolean multiplyMaxHealth;
		private double maxHealth;
		private boolean multiplyAttackDamage;
		private double attackDamage;
		private boolean multiplyArmor;
		private double armor;
		private boolean multiplyArmorToughness;
		private double armorToughness;
		private boolean multiplyMagicResistance;
		private double magicResistance;
		private boolean multiplyMovementSpeed;
		private double movementSpeed;
		private boolean multiplyFlyingSpeed;
		private double flyingSpeed;

		public Builder mobId(String mobId) {
			this.mobId = mobId;
			return this;
		}
		public Builder multiplyMaxHealth(boolean multiplyMaxHealth) {
			this.multiplyMaxHealth = multiplyMaxHealth;
			return this;
		}
		public Builder maxHealth(double maxHealth) {
			this.maxHealth = maxHealth;
			return this;
		}
		public Builder multiplyAttackDamage(boolean multiplyAttackDamage) {
			this.multiplyAttackDamage = multiplyAttackDamage;
			return this;
		}
		public Builder attackDamage(double attackDamage) {
			this.attackDamage = attackDamage;
			return this;
		}
		public Builder multiplyArmor(boolean multiplyArmor) {
			this.multiplyArmor = multiplyArmor;
			return this;
		}
		public Builder armor(double armor) {
			this.armor = armor;
			return this;
		}
		public Builder multiplyArmorToughness(boolean multiplyArmorToughness) {
			this.multiplyArmorToughness = multiplyArmorToughness;
			return this;
		}
		public Builder armorToughness(double armorToughness) {
			this.armorToughness = armorToughness;
			return this;
		}
		public Builder multiplyMagicResistance(boolean multiplyMagicResistance) {
			this.multiplyMagicResistance = multiplyMagicResistance;
			return this;
		}
		public Builder magicResistance(double magicResistance) {
			this.magicResistance = magicResistance;
			return this;
		}
		public Builder multiplyMovementSpeed(boolean multiplyMovementSpeed) {
			this.multiplyMovementSpeed = multiplyMovementSpeed;
			return this;
		}
		public Builder movementSpeed(double movementSpeed) {
			this.movementSpeed = movementSpeed;
			return this;
		}
		public Builder multiplyFlyingSpeed(boolean multiplyFlyingSpeed) {
			this.multiplyFlyingSpeed = multiplyFlyingSpeed;
			return this;
		}
		public Builder flyingSpeed(double flyingSpeed) {
			this.flyingSpeed = flyingSpeed;
			return this;
		}
		/**
		 * Each call creates a new independent instance from the current builder fields. One
		 * builder can therefore produce several objects, and later setter calls do not change
		 * objects already built.
		 */
		public BuffMobData build() {
			return new BuffMobData(
				mobId,
				multiplyMaxHealth,
				maxHealth,
				multiplyAttackDamage,
				attackDamage,
				multiplyArmor,
				armor,
				multiplyArmorToughness,
				armorToughness,
				multiplyMagicResistance,
				magicResistance,
				multiplyMovementSpeed,
				movementSpeed,
				multiplyFlyingSpeed,
				flyingSpeed
			);
		}
	}

	
}
