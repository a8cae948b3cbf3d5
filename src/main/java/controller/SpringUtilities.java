package controller;

import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

public class SpringUtilities {

	/**
	 * Lays the first rows*cols children of a SpringLayout parent out row by row in a grid: each
	 * column as wide as its widest child, each row as tall as its tallest child, starting at
	 * initialX/initialY with xPad/yPad between and after them.
	 */
	public static void makeCompactGrid(Container parent, int rows, int cols, int initialX,
			int initialY, int xPad, int yPad) {
		// Throws ClassCastException unless the parent uses a SpringLayout.
		SpringLayout layout = (SpringLayout) parent.getLayout();

		Spring x = Spring.constant(initialX);
		for (int col = 0; col < cols; col++) {
			Spring width = Spring.constant(0);
			for (int row = 0; row < rows; row++) {
				// The column is as wide as its widest cell, so every cell in it gets that width.
				width = Spring.max(width, cell(layout, parent, row, col, cols).getWidth());
			}
			for (int row = 0; row < rows; row++) {
				SpringLayout.Constraints constraints = cell(layout, parent, row, col, cols);
				constraints.setX(x);
				constraints.setWidth(width);
			}
			// Example: initialX 5, column widths 80 and 120, xPad 5 give columns at x 5 and 90,
			// then 215 after the last.
			x = Spring.sum(x, Spring.sum(width, Spring.constant(xPad)));
		}

		Spring y = Spring.constant(initialY);
		for (int row = 0; row < rows; row++) {
			Spring height = Spring.constant(0);
			for (int col = 0; col < cols; col++) {
				height = Spring.max(height, cell(layout, parent, row, col, cols).getHeight());
			}
			for (int col = 0; col < cols; col++) {
				SpringLayout.Constraints constraints = cell(layout, parent, row, col, cols);
				constraints.setY(y);
				constraints.setHeight(height);
			}
			y = Spring.sum(y, Spring.sum(height, Spring.constant(yPad)));
		}

		SpringLayout.Constraints parentConstraints = layout.getConstraints(parent);
		// EAST and SOUTH include the trailing pad, so the parent's preferred size is the grid plus
		// one pad on the right and bottom.
		parentConstraints.setConstraint(SpringLayout.EAST, x);
		parentConstraints.setConstraint(SpringLayout.SOUTH, y);
	}

	private static SpringLayout.Constraints cell(SpringLayout layout, Container parent, int row,
			int col, int cols) {
		// Children are taken row by row; fewer than rows*cols children throws
		// ArrayIndexOutOfBoundsException.
		return layout.getConstraints(parent.getComponent(row * cols + col));
	}
}
