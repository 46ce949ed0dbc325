/*
 * Value object holding four int animation ids: enter, exit, pop-enter and pop-exit. Both
 * constructors set every id to -1, and equals and hashCode cover all four fields.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import app.view.helper.HashCodeHelper;

@StabilityInferred(parameters = 1)
public final class FragmentAnimation {
    public final int enter;
    public final int exit;
    public final int popEnter;
    public final int popExit;

    public FragmentAnimation() {
        this(0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FragmentAnimation)) {
            return false;
        }
        FragmentAnimation fragmentAnimation = (FragmentAnimation) obj;
        return this.enter == fragmentAnimation.enter && this.exit == fragmentAnimation.exit && this.popEnter == fragmentAnimation.popEnter && this.popExit == fragmentAnimation.popExit;
    }

    public final int hashCode() {
        // Starts from enter * 31, folds in exit and then popEnter through HashCodeHelper.combine,
        // and finally adds popExit, so every field that equals compares also feeds the hash.
        return Integer.hashCode(this.popExit) + HashCodeHelper.combine(this.popEnter, HashCodeHelper.combine(this.exit, Integer.hashCode(this.enter) * 31));
    }

    public final String toString() {
        return androidx.activity.a_2.a(new StringBuilder("FragmentAnimation(enter=").append(this.enter).append(", exit=").append(this.exit).append(", popEnter=").append(this.popEnter).append(", popExit="), this.popExit, ')');
    }

    /**
     * Every field becomes -1 here, so any FragmentAnimation built through either constructor
     * equals the no-argument default.
     */
    public FragmentAnimation(int i) {
        this.enter = -1;
        this.exit = -1;
        this.popEnter = -1;
        this.popExit = -1;
    }
}
