/*
 * Creates view models by looking up a provider for the requested class in a fixed map, falling
 * back to any registered subclass. AppComponent builds it with twelve presenter factories. A class
 * with no match raises IllegalArgumentException, and any exception from the provider comes back
 * wrapped in RuntimeException.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import java.util.Map;
import javax.inject.Provider;

public class ViewModelMapFactory implements ViewModelProvider.Factory {

    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> providers;

    public ViewModelMapFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
        this.providers = providers;
    }

    @Override public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<ViewModel> provider = providers.get(modelClass);
        if (provider == null) {
            // Fallback: takes the first entry, in the map's iteration order, whose key is
            // modelClass or a subclass of it; asking for ViewModel.class matches every key, so the
            // result depends on which entry comes first.
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> item : providers.entrySet()) {
                if (modelClass.isAssignableFrom(item.getKey())) {
                    provider = item.getValue();
                    break;
                }
            }
        }
        if (provider == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            return (T) provider.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
