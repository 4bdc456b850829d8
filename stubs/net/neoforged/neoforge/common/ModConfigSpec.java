// Stand-in for NeoForge's ModConfigSpec: the entries of a TOML config, each with its comment,
// default and the rule for a read value (a value that breaks the rule gives the default).
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class ModConfigSpec {
  private final List<ConfigValue<?>> values;

  private ModConfigSpec(List<ConfigValue<?>> values) {
    this.values = values;
  }

  public List<ConfigValue<?>> getValues() {
    return values;
  }

  public static class Builder {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private String comment;

    /** The comment goes to the next value defined. */
    public Builder comment(String comment) {
      this.comment = comment;
      return this;
    }

    public BooleanValue define(String path, boolean defaultValue) {
      return add(new BooleanValue(path, comment, defaultValue));
    }

    public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
      return add(new DoubleValue(path, comment, defaultValue, min, max));
    }

    private <V extends ConfigValue<?>> V add(V value) {
      values.add(value);
      comment = null;
      return value;
    }

    public ModConfigSpec build() {
      return new ModConfigSpec(values);
    }
  }

  public static class ConfigValue<T> {
    public final String path;
    public final String comment;
    public final T defaultValue;
    private final Function<Object, T> reader;
    private T value;

    ConfigValue(String path, String comment, T defaultValue, Function<Object, T> reader) {
      this.path = path;
      this.comment = comment;
      this.defaultValue = defaultValue;
      this.reader = reader;
      this.value = defaultValue;
    }

    public T get() {
      return value;
    }

    /** Takes a value read from the file, or the default when it is missing or invalid. */
    public void load(Object read) {
      T found = read == null ? null : reader.apply(read);
      value = found == null ? defaultValue : found;
    }
  }

  public static class BooleanValue extends ConfigValue<Boolean> {
    BooleanValue(String path, String comment, boolean defaultValue) {
      super(path, comment, defaultValue, read -> read instanceof Boolean b ? b : null);
    }
  }

  public static class DoubleValue extends ConfigValue<Double> {
    DoubleValue(String path, String comment, double defaultValue, double min, double max) {
      super(path, comment, defaultValue,
          read -> read instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
    }
  }
}
