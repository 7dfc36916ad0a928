package android.support.v4.ooOOOO0o;

import android.graphics.Paint;
import android.os.Build;
import android.view.View;

import java.util.WeakHashMap;

public class f
{
    /**
     * Picked once from the API level. The checks run from newest to oldest, so the first match
     * wins. Each subclass inherits from the one for the level below, so it only overrides what its
     * API level adds.
     */
    static final c ooOOOO0O;

    static {
        if (Build.VERSION.SDK_INT >= 21) {
            ooOOOO0O = new b();
        }
        else if (Build.VERSION.SDK_INT >= 19) {
            ooOOOO0O = new a();
        }
        else if (Build.VERSION.SDK_INT >= 17) {
            ooOOOO0O = new oOOOoOoO0();
        }
        else if (Build.VERSION.SDK_INT >= 16) {
            ooOOOO0O = new oOOOOOOo();
        }
        else if (Build.VERSION.SDK_INT >= 14) {
            ooOOOO0O = new oOOoOoO00();
        }
        else if (Build.VERSION.SDK_INT >= 11) {
            ooOOOO0O = new oOOoOoO0();
        }
        else if (Build.VERSION.SDK_INT >= 9) {
            ooOOOO0O = new oOOOOOo();
        }
        else if (Build.VERSION.SDK_INT >= 7) {
            ooOOOO0O = new ooOoOO0O0();
        }
        else {
            ooOOOO0O = new ooOOOO0O_2();
        }
    }

    /**
     * Always true before API 16, where the fallback answers without asking the view.
     */
    public static boolean ooOOOo0O(final View view) {
        return f.ooOOOO0O.ooOOOO0o(view);
    }

    public static void ooOOOO0o(final View view) {
        f.ooOOOO0O.ooOOOo0O(view);
    }

    public static void ooOOOO0O(final View view, final boolean b) {
        f.ooOOOO0O.ooOOOO0O(view, b);
    }

    public static void ooOOOO0O(final View view, final int n, final Paint paint) {
        f.ooOOOO0O.ooOOOO0O(view, n, paint);
    }

    public static void ooOOOO0o(final View view, final boolean b) {
        f.ooOOOO0O.ooOOOO0o(view, b);
    }

    /**
     * Always 0 before API 11, where the fallback does not query the view.
     */
    public static int ooOOOO0O(final View view){
        return f.ooOOOO0O.ooOOOO0O(view);
    }
    /**
     * API 11 and up: layer type and save-from-parent go straight to the View.
     */
    static class oOOoOoO0 extends oOOOOOo
    {
        @Override
        public int ooOOOO0O(final View view) {
            return g.ooOOOO0O(view);
        }

        @Override
        public void ooOOOO0O(final View view, final int n, final Paint paint) {
            g.ooOOOO0O(view, n, paint);
        }

        @Override
        public void ooOOOO0o(final View view, final boolean b) {
            g.ooOOOO0O(view, b);
        }
    }

    /**
     * API 14 and up: adds setFitsSystemWindows.
     */
    static class oOOoOoO00 extends oOOoOoO0
    {
        static boolean ooOOOO0o;

        static {
            oOOoOoO00.ooOOOO0o = false;
        }

        @Override
        public void ooOOOO0O(final View view, final boolean b) {
            h.ooOOOO0O(view, b);
        }
    }

    /**
     * API 16 and up: adds hasOverlappingRendering and requestFitSystemWindows.
     */
    static class oOOOOOOo extends oOOoOoO00
    {
        @Override
        public boolean ooOOOO0o(final View view) {
            return i.ooOOOO0o(view);
        }

        @Override
        public void ooOOOo0O(final View view) {
            i.ooOOOO0O(view);
        }
    }

    /**
     * Adds nothing, so API 17 and 18 behave exactly like 16.
     */
    static class oOOOoOoO0 extends oOOOOOOo
    {
    }

    static class oooOOoOO00 extends oOOOoOoO0
    {
    }

    /**
     * Also adds nothing, so API 19 and 20 behave like 16 as well.
     */
    static class a extends oooOOoOO00
    {
    }

    /**
     * API 21 and up asks for insets with requestApplyInsets instead of requestFitSystemWindows.
     */
    static class b extends a
    {
        @Override
        public void ooOOOo0O(final View view) {
            j.ooOOOO0O(view);
        }
    }

    /**
     * Adds nothing, so API 7 to 10 get the same no-op behaviour as the base.
     */
    static class ooOoOO0O0 extends ooOOOO0O_2
    {
    }

    static class oOOOOOo extends ooOoOO0O0
    {
    }

    /**
     * Base for every level. It reports layer type 0 and answers true for overlapping rendering.
     * Every setter and request does nothing.
     */
    static class ooOOOO0O_2 implements c
    {
        WeakHashMap<View, Object> ooOOOO0O;

        ooOOOO0O_2() {
            this.ooOOOO0O = null;
        }

        @Override
        public int ooOOOO0O(final View view) {
            return 0;
        }

        @Override
        public boolean ooOOOO0o(final View view) {
            // The default is true, so callers without the API treat the view as having overlapping
            // content.
            return true;
        }

        @Override
        public void ooOOOo0O(final View view) {
        }

        @Override
        public void ooOOOO0O(final View view, final boolean b) {
        }

        @Override
        public void ooOOOO0O(final View view, final int n, final Paint paint) {
        }

        @Override
        public void ooOOOO0o(final View view, final boolean b) {
        }
    }

    interface c
    {
        int ooOOOO0O(final View view);

        boolean ooOOOO0o(final View view);
        
        void ooOOOo0O(final View view);

        void ooOOOO0O(final View view, final boolean b);

        void ooOOOO0O(final View view, final int n, final Paint paint);

        void ooOOOO0o(final View view, final boolean b);
    }
}
