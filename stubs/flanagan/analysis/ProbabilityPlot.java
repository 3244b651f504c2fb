/*
 * Stand-in for flanagan.analysis.ProbabilityPlot from Michael Flanagan's Java scientific library,
 * which is not served by Maven Central. Only the members NERP calls are here. The fits are real:
 * least squares on the probability plot (median-rank plotting positions), done with
 * commons-math3's SimpleRegression.
 */
package flanagan.analysis;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.math3.stat.regression.SimpleRegression;

public class ProbabilityPlot {

    private final double[] sorted;

    /**
     * @param data the sample, as Number elements (Double or BigDecimal)
     */
    public ProbabilityPlot(ArrayList<?> data) {
        sorted = data.stream().mapToDouble(v -> ((Number) v).doubleValue()).sorted().toArray();
    }

    /** Nothing is ever drawn here; kept for the callers that switch the plot window off. */
    public void suppressDisplay() {
    }

    /** Shape k of the two-parameter Weibull fit. */
    public double weibullTwoParGamma() {
        return weibullFit()[0];
    }

    /** Scale A of the two-parameter Weibull fit. */
    public double weibullTwoParSigma() {
        return weibullFit()[1];
    }

    /** Location mu of the Gumbel (maximum order statistic) fit. */
    public double gumbelMaxMu() {
        return gumbelFit().getIntercept();
    }

    /** Scale sigma of the Gumbel (maximum order statistic) fit. */
    public double gumbelMaxSigma() {
        return gumbelFit().getSlope();
    }

    /**
     * ln(-ln(1-F)) = k ln x - k ln A over the positive values, so k is the slope and A = exp(-intercept / k).
     */
    private double[] weibullFit() {
        double[] positive = Arrays.stream(sorted).filter(v -> v > 0).toArray();
        SimpleRegression regression = new SimpleRegression();
        for (int i = 0; i < positive.length; i++) {
            double f = medianRank(i, positive.length);
            regression.addData(Math.log(positive[i]), Math.log(-Math.log(1 - f)));
        }
        double k = regression.getSlope();
        return new double[]{k, Math.exp(-regression.getIntercept() / k)};
    }

    /**
     * x = mu + sigma * (-ln(-ln F)).
     */
    private SimpleRegression gumbelFit() {
        SimpleRegression regression = new SimpleRegression();
        for (int i = 0; i < sorted.length; i++) {
            regression.addData(-Math.log(-Math.log(medianRank(i, sorted.length))), sorted[i]);
        }
        return regression;
    }

    /** Benard's median rank of the (i+1)-th smallest of n values. */
    private static double medianRank(int i, int n) {
        return (i + 1 - 0.3) / (n + 0.4);
    }
}
