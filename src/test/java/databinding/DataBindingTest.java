package databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding2.SplashBindingImpl;

import com.bestringtonesapps.coolringtones.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /** The splash binding finds its views through the layout's tags and ids, and binds its texts on the next frame
     * once its root is on screen. */
    @Test
    public void splashBindingMapsItsViewsAndBindsOnceAttached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.fragment_entry_activity, null, false);
        SplashBindingImpl binding = new SplashBindingImpl(root);

        assertSame(binding, DataBindingUtil.getBinding(root));
        assertSame(root.findViewById(R.id.splash_icon), binding.splashIcon);
        assertSame(root.findViewById(R.id.white_screen), binding.whiteScreen);
        assertSame(root, binding.rootLayout);
        assertEquals("", binding.titleText.getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not bound while detached", binding.hasPendingBindings());

        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.app_name), binding.titleText.getText().toString());
        assertEquals(activity.getString(R.string.continue_txt), binding.continueButton.getText().toString());
        assertTrue(!binding.hasPendingBindings());
    }
}
