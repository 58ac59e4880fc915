/**
 * Shared alignment codes 0 to 3 for both axes, with BEGIN/UPPER and END/LOWER aliases, plus three
 * negative size constants.
 */
public interface Constants {
	// General definitions
	int ALIGN_BEGIN=0;
	int ALIGN_UPPER=0;
	int ALIGN_MIDDLE = 1;
	int ALIGN_STRETCH = 2;
	int ALIGN_END = 3;
	int ALIGN_LOWER=ALIGN_END;
	double SIZE_FLEX=-1d;
        double SIZE_NATURAL=-2d;
        double SIZE_SMALLEST=-3d;
	final int ALIGN_MIN=ALIGN_BEGIN;
        final int ALIGN_MAX=ALIGN_END;
}
