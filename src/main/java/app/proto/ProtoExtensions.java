/*
 * Defines twelve static extension descriptors. Each one is built from a target instance, a field
 * number, a value type and a value class. registerExtensions adds all of them to a supplied
 * registry in declaration order. Ten of them are list-valued and built with g_2.b, and the other
 * two are single-valued and built with g_2.c.
 */
package app.proto;

import java.util.List;

import qt.c_2;
import qt.f_2;
import qt.h;
import qt.k_2;
import qt.m_2;
import qt.p_2;
import qt.r_2;
import qt.t_2;

import wt.e_2;
import wt.g_2;
import wt.v_2;

public final class ProtoExtensions {

    /**
     * Single-valued, built with g_2.c using INT32 and Integer.class, unlike the list descriptors
     * of qt.a_2.
     */
    public static final g_2.f_2<k_2, Integer> countExtension = g_2.c(k_2.k, 0, null, 151,
            v_2.INT32, Integer.class);

    public static final g_2.f_2<qt.b_2, List<qt.a_2>> rulesExtension =
            g_2.b(qt.b_2.m0, qt.a_2.g, 150, v_2.MESSAGE, qt.a_2.class);

    public static final g_2.f_2<c_2, List<qt.a_2>> listExtension =
            g_2.b(c_2.i, qt.a_2.g, 150, v_2.MESSAGE, qt.a_2.class);

    public static final g_2.f_2<h, List<qt.a_2>> itemExtension =
            g_2.b(h.u, qt.a_2.g, 150, v_2.MESSAGE, qt.a_2.class);

    public static final g_2.f_2<m_2, List<qt.a_2>> detailExtension =
            g_2.b(m_2.u, qt.a_2.g, 150, v_2.MESSAGE, qt.a_2.class);

    /**
     * The four descriptors on m_2 use numbers 150 to 153, one each; reusing a number on the same
     * target would make two descriptors claim one field.
     */
    public static final g_2.f_2<m_2, List<qt.a_2>> previewExtension =
            g_2.b(m_2.u, qt.a_2.g, 152, v_2.MESSAGE, qt.a_2.class);

    public static final g_2.f_2<m_2, List<qt.a_2>> extraExtension =
            g_2.b(m_2.u, qt.a_2.g, 153, v_2.MESSAGE, qt.a_2.class);

    /**
     * Single-valued like countExtension, but its value type is qt.a_2.b_2.c_2, passed both as the
     * second and third argument, rather than a list.
     */
    public static final g_2.f_2<m_2, qt.a_2.b_2.c_2> typeExtension =
            g_2.c(m_2.u, qt.a_2.b_2.c_2.p, qt.a_2.b_2.c_2.p, 151, v_2.MESSAGE, qt.a_2.b_2.c_2.class);

    public static final g_2.f_2<f_2, List<qt.a_2>> groupExtension =
            g_2.b(f_2.g, qt.a_2.g, 150, v_2.MESSAGE, qt.a_2.class);

    public static final g_2.f_2<t_2, List<qt.a_2>> tagExtension =
            g_2.b(t_2.l, qt.a_2.g, 150, v_2.MESSAGE, qt.a_2.class);

    public static final g_2.f_2<p_2, List<qt.a_2>> optionExtension =
            g_2.b(p_2.t, qt.a_2.g, 150, v_2.MESSAGE, qt.a_2.class);

    public static final g_2.f_2<r_2, List<qt.a_2>> statusExtension =
            g_2.b(r_2.m, qt.a_2.g, 150, v_2.MESSAGE, qt.a_2.class);

    /**
     * A new descriptor is only registered if it is also added to this list.
     */
    public static void registerExtensions(e_2 registry) {
        registry.a(countExtension);
        registry.a(rulesExtension);
        registry.a(listExtension);
        registry.a(itemExtension);
        registry.a(detailExtension);
        registry.a(previewExtension);
        registry.a(extraExtension);
        registry.a(typeExtension);
        registry.a(groupExtension);
        registry.a(tagExtension);
        registry.a(optionExtension);
        registry.a(statusExtension);
    }
}
