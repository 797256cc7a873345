/*
 * Holds one static provider of the absent value, which every TaskFactoryContext reuses.
 */
package unnamed;

public final class TaskDependencies {
  public static final DependencyProvider defaultProvider = SourceHolder.of(AbsentValue.INSTANCE);
}
