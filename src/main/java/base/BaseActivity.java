package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalsalia.torrens.R;

/**
 * An activity that shows one fragment under its title.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract Fragment createFragment();

    public abstract String getActivityTitle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_no_toolbar);
        setTitle(getActivityTitle());
        FragmentManager manager = getSupportFragmentManager();
        // A recreated activity keeps the fragment already in its container.
        if (manager.findFragmentById(R.id.fragmentContainer) == null) {
            manager.beginTransaction().add(R.id.fragmentContainer, createFragment()).commit();
        }
    }
}
