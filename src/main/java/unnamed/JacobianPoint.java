/*
 * Immutable point in Jacobian coordinates, where (X, Y, Z) stands for affine (X/Z², Y/Z³) and Z =
 * 0 marks the point at infinity; it converts to and from java.security ECPoint.
 */
package unnamed;

import java.math.BigInteger;
import java.security.spec.ECPoint;

public final class JacobianPoint
{
	public final BigInteger jacobianX;
	public final BigInteger jacobianY;
	public final BigInteger jacobianZ;
	public static final JacobianPoint POINT_AT_INFINITY;

	public JacobianPoint(BigInteger jacobianX, BigInteger jacobianY, BigInteger jacobianZ) {
		this.jacobianX = jacobianX;
		this.jacobianY = jacobianY;
		this.jacobianZ = jacobianZ;
	}

	static {
		// Only Z = 0 matters to isInfinity; X and Y are placeholders of 1.
		POINT_AT_INFINITY = new JacobianPoint(BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO);
	}

	public static JacobianPoint fromAffine(ECPoint point) {
		if(point.equals(ECPoint.POINT_INFINITY)) {
			return POINT_AT_INFINITY;
		} else {
			// An affine point lifts with Z = 1, which lets add2 skip its Z2 multiplications.
			return new JacobianPoint(point.getAffineX(), point.getAffineY(), BigInteger.ONE);
		}
	}

	public final boolean isInfinity() {
		return this.jacobianZ.equals(BigInteger.ZERO);
	}

	public final ECPoint toAffine(BigInteger p2) {
		if(this.isInfinity()) {
			return ECPoint.POINT_INFINITY;
		} else {
			// One modInverse of Z³ serves both coordinates: multiplying it by Z again gives Z⁻²
			// for x.
			BigInteger zCubedInverse = this.jacobianZ.multiply(this.jacobianZ.multiply(this.jacobianZ))
					.modInverse(p2);

			return new ECPoint(this.jacobianX
					.multiply(zCubedInverse)
					.multiply(this.jacobianZ)
					.mod(p2), this.jacobianY.multiply(zCubedInverse)
					.mod(p2));
		}
	}
}
