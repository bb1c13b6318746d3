/*
 * Rewrites compiled class files in place so that references to old Android support classes name
 * their AndroidX replacements. main walks each directory argument and passes every .class file to
 * rewrite, which copies the header, rebuilds the constant pool with each text entry run through
 * NAMES, and copies the rest of the file unchanged. No pool entry is added or removed, so every
 * index into the pool stays valid. A file is written back only when rewrite reports a change.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Points the class files of a library built against the old Android support library (which the
 * build does not have) at the AndroidX classes that replaced them, as Gradle's Jetifier does for
 * an app: each support class name in the constant pool is replaced by its AndroidX name.
 * Usage: java Jetify.java <folder of class files>...
 */
public class Jetify {

    /**
     * The entries are applied in insertion order, so a full class name must come before its
     * package prefix. android/support/v4/view/ViewPager becomes
     * androidx/viewpager/widget/ViewPager only because that entry runs first; the
     * android/support/v4/view/ entry would otherwise turn it into androidx/core/view/ViewPager.
     */
    static final Map<String, String> NAMES = new LinkedHashMap<>();

    static {
        NAMES.put("android/support/annotation/", "androidx/annotation/");
        NAMES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        NAMES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        NAMES.put("android/support/v4/app/", "androidx/fragment/app/");
        NAMES.put("android/support/v4/content/", "androidx/core/content/");
        NAMES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        NAMES.put("android/support/v4/view/", "androidx/core/view/");
        NAMES.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        NAMES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            if (!Files.isDirectory(Paths.get(dir))) {
                continue;
            }
            List<Path> classes;
            // The paths are collected and the walk is closed before any file is written.
            try (Stream<Path> files = Files.walk(Paths.get(dir))) {
                classes = files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path file : classes) {
                byte[] in = Files.readAllBytes(file);
                byte[] out = rewrite(in);
                if (out != null) {
                    Files.write(file, out);
                }
            }
        }
    }

    /**
     * The class file with its names replaced, or null when it names no support class.
     */
    static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buffer);
        // Copies the magic number, then the minor and major version, unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        // Pool entries are numbered from 1 to count-1.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            if (tag == 1) {
                // readUTF and writeUTF use the class file's two-byte length and modified UTF-8.
                // replace also reaches names inside descriptors, so
                // Landroid/support/v4/app/Fragment; becomes Landroidx/fragment/app/Fragment;.
                String text = in.readUTF();
                String mapped = text;
                for (Map.Entry<String, String> name : NAMES.entrySet()) {
                    mapped = mapped.replace(name.getKey(), name.getValue());
                }
                changed |= !mapped.equals(text);
                out.writeUTF(mapped);
            } else {
                // Payload length by tag: long and double 8, method handle 3, class, string, method
                // type, module and package 2, the rest 4.
                int size = tag == 5 || tag == 6 ? 8 : tag == 15 ? 3 : tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20 ? 2 : 4;
                byte[] data = new byte[size];
                in.readFully(data);
                out.write(data);
                // A long or double takes two pool slots.
                if (tag == 5 || tag == 6) {
                    i++;
                }
            }
        }
        // Returning null tells main to leave the file as it is.
        if (!changed) {
            return null;
        }
        out.write(in.readAllBytes());
        return buffer.toByteArray();
    }
}
