/*
 * Builds SectionChooser views for a dependency-injection graph. Every get call constructs the view
 * from a context and an attribute set supplied by providers. It then sets the view's single
 * injected field, appEventsHelper, through SectionChooser_MembersInjector. newInstance builds the
 * view without setting that field, and create is shorthand for the constructor.
 */
package com.landetor.classes.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.landetor.core.events.AppEventsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SectionChooser_Factory implements Factory<SectionChooser> {
  private final Provider<Context> contextProvider;

  private final Provider<AttributeSet> attrsProvider;

  private final Provider<AppEventsHelper> appEventsHelperProvider;

  public SectionChooser_Factory(Provider<Context> contextProvider,
      Provider<AttributeSet> attrsProvider, Provider<AppEventsHelper> appEventsHelperProvider) {
    this.contextProvider = contextProvider;
    this.attrsProvider = attrsProvider;
    this.appEventsHelperProvider = appEventsHelperProvider;
  }

  @Override
  public SectionChooser get() {
    // The constructor finishes before appEventsHelper is assigned, so the view's constructor sees
    // that field as null.
    SectionChooser instance = newInstance(contextProvider.get(), attrsProvider.get());
    SectionChooser_MembersInjector.injectAppEventsHelper(instance, appEventsHelperProvider.get());
    return instance;
  }

  public static SectionChooser_Factory create(Provider<Context> contextProvider,
      Provider<AttributeSet> attrsProvider, Provider<AppEventsHelper> appEventsHelperProvider) {
    return new SectionChooser_Factory(contextProvider, attrsProvider, appEventsHelperProvider);
  }

  /**
   * Leaves appEventsHelper unset, so callers must inject it before the view uses it.
   */
  public static SectionChooser newInstance(Context context, AttributeSet attrs) {
    return new SectionChooser(context, attrs);
  }
}
