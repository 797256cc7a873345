/*
 * Bundles several unrelated roles behind three untyped fields, and the constructor used decides
 * what prefix, prime and logLevel hold: a tagged logger, a color holder, a domain-to-pixel
 * mapping, component and list-view holders, or prime-field elliptic-curve arithmetic. Each method
 * casts the fields to the type its role needs, so calling it on an instance built by another
 * constructor throws ClassCastException. For the curve role, the ECParameterSpec constructor
 * stores p in prime, and doublePoint, add2 and doubleFourTimes then compute on JacobianPoint
 * values modulo p.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;
import android.widget.ListView;

import java.math.BigInteger;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.util.List;

public final class CurveArithmetic
{
	public final Object prefix;
	public final Object prime;
	public final int logLevel;

	/**
	 * Logger constructor: a non-empty args gives the prefix "[" + args[0] + "] ", e.g. ("scan")
	 * gives "[scan] ", and no args gives an empty prefix.
	 */
	public CurveArithmetic(String tag, String... args) {
		String prefix;
		if (args.length != 0) {
			final StringBuilder sb = new StringBuilder();
			sb.append('[');
			final String s = args[0];
			if (sb.length() > 1) {
				sb.append(",");
			}
			sb.append(s);
			sb.append("] ");
			prefix = sb.toString();
		}
		else {
			prefix = "";
		}
		this.prefix = prefix;
		this.prime = tag;
		final Integer value = 23;
		ParcelReader.checkArgumentFormat(true, "tag \"%s\" is longer than the %d character maximum", tag, value);
		// lowest level from VERBOSE to ASSERT that is loggable for the tag
		int n = 2;
		while (n <= 7 && !Log.isLoggable((String)this.prime, n)) {
			++n;
		}
		// If no level from 2 to 7 is loggable, n ends at 8; logDebug writes only when n is 2 or 3,
		// so a tag set to INFO (4) silences it.
		this.logLevel = n;
	}

	public final String withPrefix(final String msg) {
		return ((String)this.prefix).concat(msg);
	}

	public final void logDebug(final String s) {
		if (this.logLevel <= 3) {
			Log.d((String)this.prime, this.withPrefix(s));
		}
	}

	public final void logError(final String s) {
		// Ignores logLevel, so errors are written even when debug output is off.
		Log.e((String)this.prime, this.withPrefix(s));
	}

	/**
	 * Here logLevel holds the theme's hash, or 0 for a null theme, not a log level.
	 */
	public CurveArithmetic(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
		this.prime = colorStateList;
		this.prefix = configuration;
		int logLevel;
		if (theme == null) {
			logLevel = 0;
		}
		else {
			logLevel = theme.hashCode();
		}
		this.logLevel = logLevel;
	}

	/**
	 * Requires exactly actualSize domain values and at least that many pixels, e.g. 3 values with
	 * a 5-element array pass and a 2-element array fails.
	 */
	public CurveArithmetic(List<?> domain, float[] pixels, int actualSize) {
		Preconditions.checkNotNull(domain, "domainValues");
		Preconditions.checkNotNull(pixels, "pixelValues");
		Preconditions.checkArgument(domain.size() == actualSize, "domain and target must be the same length");
		Preconditions.checkArgument(pixels.length >= actualSize, "Claiming to use more elements than provided");
		this.prime = domain;
		this.prefix = pixels;
		this.logLevel = actualSize;
	}

	public CurveArithmetic(Callback2 prefix, ComponentFilter prime) {
		this.prefix = prefix;
		this.logLevel = 3;
		this.prime = prime;
	}

	public CurveArithmetic(ListViewHolder logPrefix, Menu2 prime, int logLevel) {
		this.prefix = logPrefix;
		this.prime = prime;
		this.logLevel = logLevel;
	}

	public CurveArithmetic(PrimeSource primeSource, int exponent, PrefixSource prefixSource) {
		this.prime = primeSource;
		this.logLevel = exponent;
		this.prefix = prefixSource;
	}

	/**
	 * Four doublings give 16·P; infinity stays infinity at each step.
	 */
	public final JacobianPoint doubleFourTimes(JacobianPoint jacobianPoint) {
		for (int i = 0; i < 4; ++i) {
			jacobianPoint = doublePoint(jacobianPoint);
		}
		return jacobianPoint;
	}

	/**
	 * Treats logLevel as a byte length n and returns exactly n bytes: for n = 32, 31 bytes gain
	 * one leading zero, 33 bytes starting with 0 drop it, and 33 bytes starting with any other
	 * value fail the precondition.
	 */
	public final ByteString normalizeLength(ByteString byteString) {
		Preconditions.checkArgument(byteString.size() <= this.logLevel || (byteString.size() == this.logLevel + 1 && byteString.byteAt(0) == 0));
		if (byteString.size() < this.logLevel) {
			byteString = ByteStrings.zeros(this.logLevel - byteString.size()).concat(byteString);
		}
		else if (byteString.size() == this.logLevel + 1) {
			byteString = byteString.substring(1);
		}
		return byteString;
	}

	public final ListView getListView() {
		final ListViewHolder listViewHolder = (ListViewHolder)this.prefix;
		return listViewHolder.listView;
	}

	/**
	 * getField() is cast to ECFieldFp, so a curve over a binary field throws ClassCastException
	 * here.
	 */
	public CurveArithmetic(ECParameterSpec ecParameterSpec, int info) {
		this.prefix = ecParameterSpec;
		this.logLevel = info;
		this.prime = ((ECFieldFp)ecParameterSpec.getCurve().getField())
				.getP();
		BigInteger one = BigInteger.ONE;
		BigInteger primeValue = (BigInteger) this.prime;
		// (p + 1) >> 2 is computed but not kept
		primeValue.add(one).shiftRight(2);
	}

	/**
	 * With affine x = X/Z² and y = Y/Z³: M = CURVE_A·(X+Z²)(X−Z²), S = 4·X·Y², X3 = M² − 2S, Y3 =
	 * M(S − X3) − 8Y⁴, Z3 = 2·Y·Z. A zero Y gives infinity because the tangent there is vertical.
	 */
	public final JacobianPoint doublePoint(JacobianPoint jacobianPoint) {
		if (jacobianPoint.isInfinity() || jacobianPoint.jacobianY.equals(BigInteger.ZERO)) {
			return JacobianPoint.POINT_AT_INFINITY;
		}
		final BigInteger jacobianY = jacobianPoint.jacobianY;
		final BigInteger modulus = jacobianY.multiply(jacobianY).mod((BigInteger)prime);
		final BigInteger jacobianZ = jacobianPoint.jacobianZ;
		final BigInteger modulus2 = jacobianZ.multiply(jacobianZ).mod((BigInteger)prime);
		final BigInteger jacobianX = jacobianPoint.jacobianX;
		final BigInteger mod = ComponentFactory.CURVE_A.multiply(jacobianX.add(modulus2)).multiply(jacobianX.subtract(modulus2)).mod((BigInteger)prime);
		final BigInteger mod2 = jacobianX.multiply(modulus).shiftLeft(2).mod((BigInteger)prime);
		// BigInteger.mod always returns a value in 0..p−1, so negative differences such as M² − 2S
		// reduce correctly.
		final BigInteger mod3 = mod.multiply(mod).subtract(mod2.shiftLeft(1)).mod((BigInteger)prime);
		BigInteger mod4 = mod.multiply(mod2.subtract(mod3));
		mod4 = mod4.subtract(modulus.multiply(modulus).shiftLeft(3)).mod((BigInteger)prime);
		final BigInteger jacobianY3 = jacobianPoint.jacobianY;
		return new JacobianPoint(mod3, mod4, jacobianY3.multiply(jacobianPoint.jacobianZ).shiftLeft(1).mod((BigInteger)prime));
	}

	/**
	 * Computes U1 = X1·Z2², U2 = X2·Z1², S1 = Y1·Z2³, S2 = Y2·Z1³, H = U2 − U1, R = S2 − S1, then
	 * X3 = R² − H³ − 2·U1·H², Y3 = R(U1·H² − X3) − S1·H³, Z3 = H·Z1·Z2.
	 */
	public final JacobianPoint add2(JacobianPoint jacobianPoint, final JacobianPoint jacobianPoint2) {
		if (jacobianPoint.isInfinity()) {
			return jacobianPoint2;
		}
		if (jacobianPoint2.isInfinity()) {
			return jacobianPoint;
		}
		// Compares references only; distinct objects for the same point fall through to the H = 0,
		// R = 0 case below.
		if (jacobianPoint != jacobianPoint2) {
			final BigInteger jacobianZ = jacobianPoint.jacobianZ;
			final BigInteger modulus = jacobianZ.multiply(jacobianZ).mod((BigInteger)prime);
			BigInteger jacobianX = jacobianPoint.jacobianX;
			final BigInteger jacobianX2 = jacobianPoint2.jacobianX.multiply(modulus).mod((BigInteger)prime);
			BigInteger jacobianY = jacobianPoint.jacobianY;
			final BigInteger jacobianY2 = jacobianPoint2.jacobianY.multiply(modulus).multiply(jacobianZ).mod((BigInteger)prime);
			final BigInteger jacobianZ2 = jacobianPoint2.jacobianZ;
			// When Z2 is 1 the second point is affine, so U1 = X1 and S1 = Y1 and both
			// multiplications are skipped.
			if (!jacobianZ2.equals(BigInteger.ONE)) {
				final BigInteger mod = jacobianZ2.multiply(jacobianZ2).mod((BigInteger)prime);
				jacobianX = jacobianX.multiply(mod).mod((BigInteger)prime);
				jacobianY = jacobianY.multiply(mod).multiply(jacobianZ2).mod((BigInteger)prime);
			}
			final BigInteger xDiff = jacobianX2.subtract(jacobianX).mod((BigInteger)prime);
			final BigInteger yDiff = jacobianY2.subtract(jacobianY).mod((BigInteger)prime);
			// Equal x with equal y is the same point, so it is doubled; equal x with different y
			// means P = −Q and the sum is infinity.
			if (xDiff.equals(BigInteger.ZERO)) {
				if (yDiff.equals(BigInteger.ZERO)) {
					return this.doublePoint(jacobianPoint);
				}
				return JacobianPoint.POINT_AT_INFINITY;
			}
			final BigInteger bigInteger = xDiff.multiply(xDiff).mod((BigInteger)prime);
			final BigInteger mod4 = jacobianX.multiply(bigInteger).mod((BigInteger)prime);
			final BigInteger xDiffCubed = bigInteger.multiply(xDiff).mod((BigInteger)prime);
			final BigInteger mod5 = yDiff.multiply(yDiff).subtract(xDiffCubed).subtract(mod4.shiftLeft(1)).mod((BigInteger)prime);
			final BigInteger mod6 = yDiff.multiply(mod4.subtract(mod5)).subtract(jacobianY.multiply(xDiffCubed)).mod((BigInteger)prime);
			return new JacobianPoint(mod5, mod6, xDiff.multiply(jacobianZ).multiply(jacobianZ2).mod((BigInteger)prime));
		}
		return this.doublePoint(jacobianPoint);
	}
}
