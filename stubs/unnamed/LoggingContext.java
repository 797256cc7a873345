// Stand-in for Flogger's per-process logging context (ContextDataProvider's context type) (outside library, not rebuilt here).
package unnamed;

/** Logging context handed out by a logging backend (ObfuscatedBase.getLogger()). */
public interface LoggingContext {
}
