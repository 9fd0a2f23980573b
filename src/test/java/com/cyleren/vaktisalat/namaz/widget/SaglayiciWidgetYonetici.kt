package com.cyleren.vaktisalat.namaz.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.widget.RemoteViews

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

/**
 * Robolectric's AppWidgetManager drops updates addressed by provider (ComponentName), the way every
 * widget here is drawn; the home screen applies them to each id bound to that provider.
 */
@Implements(AppWidgetManager::class)
class SaglayiciWidgetYonetici : ShadowAppWidgetManager() {
    @Implementation
    protected fun updateAppWidget(provider: ComponentName, views: RemoteViews) {
        updateAppWidget(getAppWidgetIds(provider), views)
    }
}
