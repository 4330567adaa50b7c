package app.birthday.listeners;

import androidx.fragment.app.v_2;

import com.selterel.happybirthdaycelebration.BirthdayActivity;

public final class FragmentCallbacks extends v_2 {
    public final BirthdayActivity activity;

    @Override
    public void e() {
    }

    @Override
    public void g() {
        // Drops the held interstitial ad; the other two callbacks do nothing.
        activity.interstitialAd = null;
    }

    @Override
    public void f() {
    }

    public FragmentCallbacks(BirthdayActivity activity) {
        this.activity = activity;
    }
}
