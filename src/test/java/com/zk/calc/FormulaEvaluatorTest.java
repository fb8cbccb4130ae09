/*
 * Checks FormulaEvaluator.evaluate. Whole results come back as strings with no trailing .0,
 * quotients come back with five decimals, and empty input gives null.
 */
package com.zk.calc;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class FormulaEvaluatorTest {

	@Test
	public void evaluatesWithPrecedenceBracketsSignsAndScale() {
		assertEquals("14", FormulaEvaluator.evaluate("2+3*4"));
		assertEquals("9", FormulaEvaluator.evaluate("(1+2)*3"));
		assertEquals("21", FormulaEvaluator.evaluate("((1+2)*(3+4))"));
		assertEquals("2", FormulaEvaluator.evaluate("-3+5"));
		// 8-2-1 gives 5, not 7, so subtraction groups from the left.
		assertEquals("5", FormulaEvaluator.evaluate("8-2-1"));
		assertEquals("0.33333", FormulaEvaluator.evaluate("1/3"));
		assertNull(FormulaEvaluator.evaluate(""));
	}

	@Test
	public void malformedInputOrDivisionByZeroThrows() {
		for (String formula : new String[] { "(1+", "1+", "1/0" }) {
			try {
				FormulaEvaluator.evaluate(formula);
				// fail throws an AssertionError, which is an Error, so the RuntimeException catch
				// lets it through and the test fails.
				fail(formula);
			} catch (RuntimeException expected) {
			}
		}
	}
}
