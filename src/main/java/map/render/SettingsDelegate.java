/*
 * Adds no members to UiSettingsDelegate; MapEngineDelegate.getSettingsDelegate returns this type.
 */
package map.render;

import map.delegate.UiSettingsDelegate;

public interface SettingsDelegate extends UiSettingsDelegate {
}
