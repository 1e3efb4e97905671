/*
 * Sets the one injected field, appEventsHelper, on an existing SectionChooser. injectMembers reads
 * the stored provider once per call. The static setter assigns a given value directly, and
 * SectionChooser_Factory calls it right after construction.
 */
package com.landetor.classes.ui.customview;

import com.landetor.core.events.AppEventsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionChooser_MembersInjector implements MembersInjector<SectionChooser> {
  private final Provider<AppEventsHelper> appEventsHelperProvider;

  public SectionChooser_MembersInjector(Provider<AppEventsHelper> appEventsHelperProvider) {
    this.appEventsHelperProvider = appEventsHelperProvider;
  }

  public static MembersInjector<SectionChooser> create(
      Provider<AppEventsHelper> appEventsHelperProvider) {
    return new SectionChooser_MembersInjector(appEventsHelperProvider);
  }

  @Override
  public void injectMembers(SectionChooser instance) {
    injectAppEventsHelper(instance, appEventsHelperProvider.get());
  }

  public static void injectAppEventsHelper(SectionChooser instance,
      AppEventsHelper appEventsHelper) {
    // Plain assignment with no null check, so the field must be visible to this package.
    instance.appEventsHelper = appEventsHelper;
  }
}
