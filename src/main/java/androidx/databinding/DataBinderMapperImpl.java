/*
 * Merges data-binding lookups. The constructor registers one mapper and, recursively, each
 * dependency it reports. Each query then walks that list in order and returns the first answer
 * that is not null or zero. Registration order therefore decides which mapper wins when two of
 * them know the same layout.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's merged mapper, the class that DataBindingUtil asks: it holds the app's own mapper and,
 * through collectDependencies(), the mappers of the libraries that it depends on, and answers with
 * the first that knows a layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Filled only during construction, in depth-first pre-order, so a mapper always comes before
     * its own dependencies.
     */
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        addMapper(new com.dalvato.photoframesetupapp.DataBinderMapperImpl());
    }

    private void addMapper(DataBinderMapper mapper) {
        mappers.add(mapper);
        // Recursion adds dependencies of dependencies too. For example, app mapper A depending on
        // B, which depends on C, gives the list A, B, C.
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int layoutId = mapper.getLayoutId(tag);
            // 0 stands for an unknown tag, so the next mapper is tried; when no mapper knows the
            // tag the result is also 0.
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
