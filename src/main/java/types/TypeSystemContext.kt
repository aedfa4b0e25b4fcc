/*
 * Declares a set of abstract queries over the imported types and extends t_2, leaving every
 * implementation to its implementers. Many of its methods return a Boolean for a single input.
 * Others give a count, a related value or a list. A few take an index or a nullable flag, and one
 * returns a type from the kotlin-reflect internal types package.
 */
package types

import types.b_2
import types.c_2
import types.d_2
import types.e_2
import types.f_2
import types.g_2
import types.i_2
import types.j_2
import types.l_2
import types.m_2
import types.n_2
import types.o_2
import types.t_2
import types.u_2
import types.v_2
import kotlin.reflect.jvm.internal.impl.types.g0_2

interface TypeSystemContext : t_2 {
    fun A(argument: m_2): v_2

    fun A0(type: j_2): g0_2.c_2

    fun B(type: i_2): Boolean

    fun C(type: n_2): List<o_2>

    fun D(type: i_2): Boolean

    fun D0(type: i_2): Boolean

    fun E(type: i_2): Boolean

    fun E0(type: d_2): b_2

    fun F(type: i_2): j_2

    fun F0(type: n_2): Boolean

    /**
     * This indexed lookup declares a nullable result, unlike c0, l0 and p0, so implementations may
     * return null here.
     */
    fun G(
        type: j_2,
        index: Int,
    ): m_2?

    fun I(type: u_2): o_2?

    fun J(type: i_2): Boolean

    fun K(type: j_2): Boolean

    fun L(type: n_2): Boolean

    fun M(type: n_2): Boolean

    fun N(argument: m_2): Boolean

    fun O(type: i_2): Boolean

    fun P(
        type: j_2,
        mode: b_2,
    ): j_2?

    fun Q(type: n_2): Boolean

    fun R(type: j_2): j_2

    fun S(
        first: n_2,
        second: n_2,
    ): Boolean

    fun T(type: n_2): Collection<i_2>

    fun U(type: e_2): j_2

    fun W(type: j_2): Collection<i_2>

    fun X(type: i_2): Boolean

    fun Y(type: n_2): Boolean

    fun Z(type: d_2): Boolean

    fun a(type: j_2): d_2?

    fun b(type: g_2): j_2

    fun b0(type: n_2): Int

    fun c(type: j_2): Boolean

    /**
     * Unlike G, this indexed lookup declares a non-null result, so callers receive no null for an
     * index without a match.
     */
    fun c0(
        type: n_2,
        index: Int,
    ): o_2

    fun d(type: j_2): n_2

    fun d0(type: i_2): Boolean

    fun e(type: i_2): j_2?

    fun e0(type: i_2): j_2

    fun f(type: g_2): j_2

    /**
     * Takes a list of i_2 and returns one i_2, and the interface sets no rule for an empty list.
     */
    fun f0(types: List<i_2>): i_2

    /**
     * Takes a j_2 with a nullable flag and returns a j_2, and h0 has the same shape for i_2.
     */
    fun g(
        type: j_2,
        nullable: Boolean,
    ): j_2

    fun g0(type: i_2): Boolean

    fun h(type: i_2): Int

    fun h0(
        type: i_2,
        nullable: Boolean,
    ): i_2

    fun i(type: n_2): o_2?

    fun i0(type: i_2): i_2

    fun j(type: n_2): Boolean

    fun k(type: j_2): Boolean

    fun k0(type: i_2): Boolean

    fun l(type: c_2): m_2

    fun l0(
        type: i_2,
        index: Int,
    ): m_2

    fun m(type: n_2): Boolean

    fun n(parameter: o_2): v_2

    fun n0(type: d_2): c_2

    fun o(parameter: o_2): List<i_2>

    fun o0(type: i_2): List<m_2>

    fun p(type: j_2): l_2

    fun p0(
        type: l_2,
        index: Int,
    ): m_2

    fun r(type: j_2): Boolean

    fun r0(type: d_2): i_2?

    fun s(
        parameter: o_2,
        other: n_2?,
    ): Boolean

    fun s0(type: i_2): n_2

    fun t0(type: d_2): Boolean

    fun u(type: j_2): e_2?

    fun u0(type: i_2): m_2

    /**
     * The list itself is nullable, so null and an empty list are separate outcomes for callers.
     */
    fun v(
        type: j_2,
        other: n_2,
    ): List<j_2>?

    fun w(type: g_2): f_2?

    fun w0(type: j_2): Boolean

    fun x(argument: m_2): i_2

    fun x0(type: j_2): Boolean

    fun y(type: j_2): Boolean

    fun y0(type: i_2): g_2?

    fun z(type: l_2): Int

    fun z0(type: i_2): Boolean
}
