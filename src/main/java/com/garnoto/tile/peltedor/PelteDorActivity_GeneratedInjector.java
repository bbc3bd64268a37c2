package com.garnoto.tile.peltedor;

public interface PelteDorActivity_GeneratedInjector {
  /**
   * Hilt_PelteDorActivity casts generatedComponent() to this type to fill the activity's
   * members.
   */
  void injectPelteDorActivity(PelteDorActivity pelteDorActivity);
}
