/*
 * Forwards page selections from the service-info pager to the fragment, so its navigation arrows
 * match the page shown.
 */
package serviceinfo;

import androidx.viewpager.widget.ViewPager;

import com.zalsalia.rider.service_info.ServiceInfoFragment;

/** Keeps the service-area pages' arrows in step with the page shown. */
public class ServiceInfoPageListener implements ViewPager.OnPageChangeListener {
    public final ServiceInfoFragment fragment;

    public ServiceInfoPageListener(ServiceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.updateNavigationArrows(position);
    }

    /**
     * Scroll progress and scroll state are not needed; only the selected page updates the arrows.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
