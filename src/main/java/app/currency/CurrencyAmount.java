/*
 * Holds an amount together with its own copy of a currency DecimalFormat, and renders it as text
 * in toString by applying the sign flags, then the multiplier, then the format.
 */
package app.currency;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class CurrencyAmount {

    public final DecimalFormat format;
    public BigDecimal amount;
    public final BigDecimal multiplier;
    public boolean showCurrencySymbol = false;
    public boolean absolute = false;
    public boolean negative = false;

    public CurrencyAmount(@NonNull CurrencyFormatter formatter, @NonNull BigDecimal amount, @NonNull BigDecimal multiplier) {
        this.amount = amount;
        // Cloned so the symbol and prefix changes made in toString stay with this amount and do
        // not reach the shared formatter.
        this.format = (DecimalFormat) formatter.formatter.clone();
        this.multiplier = multiplier;
    }

    /** [amount] in the shop's currency; null as zero. */
    @NonNull
    public static CurrencyAmount create(BigDecimal amount) {
        return currency.CurrencyFormatter.from(amount);
    }

    /** The same as {@link #create}, under the name the scan result calls. */
    @NonNull
    public static CurrencyAmount of(BigDecimal amount) {
        return create(amount);
    }

    /**
     * 取消取絕對值，並將金額顯示為負數。
     */
    public void makeNegative() {
        // negative forces a minus sign whatever the stored sign, e.g. 30 and -30 both render as
        // -30 before the multiplier.
        absolute = false;
        negative = true;
    }

    @Override
    public String toString() {
        // This edits the cloned format itself, so the blank symbol and bare minus prefix remain
        // for later calls even if showCurrencySymbol is set true afterwards.
        if ( ! showCurrencySymbol ) {
            DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();
            symbols.setCurrencySymbol("");
            format.setNegativePrefix("-");
            format.setDecimalFormatSymbols(symbols);
        }

        BigDecimal value = amount;
        if ( absolute ) value = value.abs();
        if ( negative ) value = value.abs().negate();

        // The multiplier applies after the sign rules, so a negative multiplier flips the shown
        // sign again; e.g. amount 10, negative set, multiplier 0.5 gives -5.
        value = value.multiply(multiplier);

        return format.format(value);
    }

}
