package unnamed;

import android.os.Bundle;

/** Defines the contract of a test module. */
public interface TestModule {

  /** Returns the integer code of this module. */
  int getCode();

  /** Returns the ModuleTask implementation to be run on the module side. */
  ModuleTask getModuleTask();

  /** Gets the module configuration. */
  TestConfig2 getConfig();

  /**
   * Checks if this TestModule matches the given Bundle extras.
   *
   * @param extras Bundle containing the test module arguments.
   * @return True if the given info is for this TestModule, False otherwise.
   */
  boolean matches(Bundle extras);
}
