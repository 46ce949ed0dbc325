/*
 * Builds a currency DecimalFormat from a CurrencyConfig with fixed fraction digits, the configured
 * symbol and separators, a minus-then-symbol negative prefix and half-up rounding; CurrencyAmount
 * clones that format for each amount. The static format method rewrites {{number}} placeholders in
 * a text into formatted amounts, and CurrencyCompanion forwards to currency.CurrencyFormatter.
 */
package app.currency;

import androidx.annotation.NonNull;

import currency.CurrencyConfig;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CurrencyFormatter {
    /** The shop's currency (the default currency config). */
    public static final CurrencyFormatter instance = new CurrencyFormatter(new CurrencyConfig());

    public final DecimalFormat formatter;
    public final int fractionDigits;
    public final String currencySymbol;

    public CurrencyFormatter(@NonNull CurrencyConfig config) {
        // Starts from the default locale's currency format, so the positive pattern, such as where
        // the symbol sits, comes from the locale while the symbols are replaced below.
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getCurrencyInstance();
        int fractionDigits = config.getFractionDigits();
        // Minimum and maximum are set equal so every amount shows exactly this many decimals, e.g.
        // with 2, 5 shows as 5.00 and 1.005 rounds half up to 1.01.
        formatter.setMinimumFractionDigits(fractionDigits);
        formatter.setMaximumFractionDigits(fractionDigits);

        DecimalFormatSymbols symbols = new DecimalFormatSymbols();

        String currencySymbol = config.getCurrencySymbol();
        String decimalSeparator = config.getDecimalSeparator();
        String groupingSeparator = config.getGroupingSeparator();

        symbols.setCurrencySymbol(currencySymbol);
        symbols.setInternationalCurrencySymbol(currencySymbol);

        // Only the first character of each configured separator is used; null falls back to a dot
        // and a comma.
        symbols.setDecimalSeparator(decimalSeparator == null ? '.' : decimalSeparator.charAt(0));
        symbols.setGroupingSeparator(groupingSeparator == null ? ',' : groupingSeparator.charAt(0));

        formatter.setDecimalFormatSymbols(symbols);

        // Negatives print as minus then symbol with no suffix, e.g. symbol $ gives -$5.00,
        // overriding whatever negative form the locale pattern had.
        formatter.setNegativePrefix(String.format("%s%s", "-", currencySymbol));
        formatter.setNegativeSuffix("");
        formatter.setRoundingMode(RoundingMode.HALF_UP);

        // Read back from the formatter so these fields reflect the values it will actually use.
        this.fractionDigits = formatter.getMinimumFractionDigits();
        this.currencySymbol = formatter.getDecimalFormatSymbols().getCurrencySymbol();
        this.formatter = formatter;
    }

    /**
     * Matches an optional minus and digits with an optional decimal part inside double braces,
     * e.g. {{-12.5}}; forms such as {{1e3}} or {{ 5 }} do not match and stay as text.
     */
    private static final Pattern AMOUNT = Pattern.compile("\\{\\{(-?\\d+(?:\\.\\d+)?)\\}\\}");

    /**
     * A campaign text from the server with each amount it names, written {{amount}}, shown in the
     * shop's currency (for example "spend {{500}}" as "spend $500"); null gives an empty text.
     */
    @NonNull
    public static String format(String text) {
        if (text == null) return "";
        Matcher m = AMOUNT.matcher(text);
        StringBuffer out = new StringBuffer();
        // Each match is parsed as a BigDecimal, so the decimal value stays exact, and is shown
        // with its currency symbol.
        while (m.find()) {
            CurrencyAmount amount = currency.CurrencyFormatter.from(new java.math.BigDecimal(m.group(1)));
            amount.showCurrencySymbol = true;
            // quoteReplacement keeps a $ or backslash in the formatted amount from being read as a
            // group reference.
            m.appendReplacement(out, Matcher.quoteReplacement(amount.toString()));
        }
        // appendTail copies the text after the last match; a text with no placeholders comes back
        // unchanged.
        return m.appendTail(out).toString();
    }

    /** Amounts of the shop's currency in the member's chosen currency, as currency.CurrencyFormatter shows them. */
    public static final class CurrencyCompanion {
        /**
         * Private, so the companion is used only through its static methods.
         */
        private CurrencyCompanion() {
        }

        @NonNull
        public static CurrencyAmount format(@NonNull java.math.BigDecimal amount) {
            return currency.CurrencyFormatter.from(amount);
        }

        @NonNull
        public static String currencySymbol() {
            return currency.CurrencyFormatter.currencySymbol();
        }
    }
}
