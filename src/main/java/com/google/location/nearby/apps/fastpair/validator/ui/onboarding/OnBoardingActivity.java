/*
 * Hosts the onboarding pages for a SASS module device. Two fragments are stored under keys 0 and
 * 1, with pages supplied by OnBoardingPagerAdapter and page changes handled by
 * OnBoardingPageChangeListener. onCreate reads the device address and module id from the intent,
 * triggers the service connection and keeps ValidatorInTestService.sharedState so the pages can
 * reach the running service. onExit unbinds session only when it exists and reports connected.
 */
package com.google.location.nearby.apps.fastpair.validator.ui.onboarding;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import unnamed.vm;
import unnamed.FastPairUtils;
import unnamed.OnBoardingNoticeFragment;
import unnamed.OnBoardingPageChangeListener;
import unnamed.OnBoardingPagerAdapter;
import unnamed.OnBoardingVerifyFragment;
import unnamed.afj;
import unnamed.PagedSetupActivity;
import unnamed.V2vServiceConnection;
import unnamed.ValidatorService;

/**
 * Activity for the validator onboarding steps with a SASS module device.
 */
public class OnBoardingActivity extends PagedSetupActivity {

  /**
   * Stays null until assigned; onExit checks it before unbinding.
   */
  public V2vServiceConnection session;
  public int sassModuleId;
  public ValidatorService validatorState;
  public String deviceAddress;
  public boolean autoAdvance;

  public final SparseArray fragments;
  private final afj presenterFactory;
  private final vm viewDelegate;

  public OnBoardingActivity() {
    fragments = new SparseArray<>();
    presenterFactory = new OnBoardingPagerAdapter(this, this);
    viewDelegate = new OnBoardingPageChangeListener(this);
    // -1 means no module id and is also the fallback when the extra is missing.
    sassModuleId = -1;
    autoAdvance = true;
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    OnBoardingNoticeFragment noticeFragment = new OnBoardingNoticeFragment();
    fragments.put(0, noticeFragment);
    fragments.put(1, new OnBoardingVerifyFragment());
    // A missing device extra makes getAddress throw NullPointerException.
    deviceAddress = (((BluetoothDevice) getIntent().getParcelableExtra("SassModule.EXTRA_DEVICE")).getAddress());
    FastPairUtils.triggerServiceConnection(getApplicationContext());
    validatorState = ValidatorInTestService.sharedState;
    sassModuleId = getIntent().getIntExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_SASS_MODULE_ID", -1);
  }

  @Override
  protected final afj getPageHost() {
    return presenterFactory;
  }

  @Override
  public final void onExit() {
    Log.d("OnBoardingActivity", "closeSession");
    // Unbinding a connection that was never bound makes Android throw IllegalArgumentException, so
    // the connected flag is checked first.
    if (session != null && session.connected) {
      unbindService(session);
    }
  }

  @Override
  protected final vm createAdapter() {
    return viewDelegate;
  }
}
