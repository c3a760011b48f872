/*
 * Build step: AHBottomNavigation 2.1.0 (the version served here) is built against the old Android
 * support library; this rewrites its class files in place to the AndroidX/Material classes the
 * app ships, as Android's jetifier would. Usage: java -cp <asm, asm-commons> Jetify.java <dir>
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Rewrites, in place, every .class file under the directory given as the first argument, so that
 * each class name starting with a key of PACKAGES begins with that key's value instead. Files.walk
 * finds the files; each file is read with ASM, passed through a ClassRemapper using the prefix
 * Remapper, and written back over itself.
 */
public class Jetify {

    /**
     * Keys are tried in insertion order and the first match wins, so
     * "android/support/v4/view/ViewPager" becomes "androidx/viewpager/widget/ViewPager" only
     * because its entry comes before the general "android/support/v4/view/" one.
     */
    static final Map<String, String> PACKAGES = new LinkedHashMap<>();

    static {
        PACKAGES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        PACKAGES.put("android/support/design/widget/FloatingActionButton", "com/google/android/material/floatingactionbutton/FloatingActionButton");
        PACKAGES.put("android/support/design/widget/Snackbar", "com/google/android/material/snackbar/Snackbar");
        PACKAGES.put("android/support/design/widget/TabLayout", "com/google/android/material/tabs/TabLayout");
        PACKAGES.put("android/support/v4/view/animation/", "androidx/interpolator/view/animation/");
        PACKAGES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        PACKAGES.put("android/support/v4/view/", "androidx/core/view/");
        PACKAGES.put("android/support/v4/content/", "androidx/core/content/");
        PACKAGES.put("android/support/v4/graphics/", "androidx/core/graphics/");
        PACKAGES.put("android/support/v7/widget/", "androidx/appcompat/widget/");
        PACKAGES.put("android/support/v7/content/", "androidx/appcompat/content/");
        PACKAGES.put("android/support/annotation/", "androidx/annotation/");
    }

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // A full class name used as a key also matches its nested classes, e.g.
                // "android/support/design/widget/Snackbar$Callback" keeps "$Callback".
                for (Map.Entry<String, String> entry : PACKAGES.entrySet()) {
                    if (name.startsWith(entry.getKey())) {
                        return entry.getValue() + name.substring(entry.getKey().length());
                    }
                }
                // Names matching no key are left unchanged, so a second run finds no old prefixes
                // to rewrite.
                return name;
            }
        };
        try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                // Flag 0 recomputes neither frames nor maximums; the reader's values pass through
                // with only their type names remapped.
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                Files.write(file, writer.toByteArray());
            }
        }
    }
}
