/*
 * Marker interface for EPG content that adds nothing to BaseScope.
 */
package app.core;

public interface EpgScope extends BaseScope {
}
