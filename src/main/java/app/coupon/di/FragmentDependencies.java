package app.coupon.di;

import androidx.fragment.app.Fragment;

import com.torlanix.base.config.ConfigOption;

import datasource.DataSource;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Plain holder for the arguments used to build the fragment coupon graph.
 */
public final class FragmentDependencies {
    public Fragment fragment;
    public Boolean flag;
    public DataSource dataSource;
    public CompositeDisposable disposables;
    public ConfigOption config;
}
