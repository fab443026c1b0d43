package callback;

/**
 * 标记由主页面切换显示的Fragment；可见性回调是BaseFragment.onVisibleChanged
 */
public interface FragmentCallbacks {
}
