package com.selterel.happybirthdaycelebration;

import com.selterel.happybirthdaycelebration.Common.ColorSlider;

/**
 * Implements ColorSlider.OnColorChangeListener but declares no members of its own.
 */
public final class BirthdayActivityColorListener implements ColorSlider.OnColorChangeListener {
}
