package com.cydevia.util.printer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * What the printer tests share: a caller's window, the page indexes that a
 * PrinterListener receives, a page drawn into an image, and a thread that
 * drives a modal dialog.
 */
class PrintTestSupport
{
    /** Collects the page indexes that the printer reports. */
    static class Pages implements PrinterListener
    {
        private final Set indexes = Collections.synchronizedSet(new TreeSet());

        public void printing(PrinterEvent evt)
        {
            indexes.add(new Integer(evt.getPageIndex()));
        }

        /** The indexes reported since the last call. */
        Set take()
        {
            Set taken = new TreeSet(indexes);
            indexes.clear();
            return taken;
        }
    }

    /** A printer that prints to the default printer without its dialog. */
    static Printer printer(Pages pages)
    {
        Printer printer = new Printer();
        printer.setShowPrintDialog(false);
        printer.addPrinterListener(pages);
        return printer;
    }

    static Set range(int from, int to)
    {
        Set set = new TreeSet();
        for (int i = from; i <= to; i++) {
            set.add(new Integer(i));
        }
        return set;
    }

    static String lines(int count)
    {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < count; i++) {
            text.append("Line ").append(i).append('\n');
        }
        return text.toString();
    }

    /** Shows the content in a frame, scrolled, as a caller's window would. */
    static JFrame show(final Component content) throws Exception
    {
        final JFrame[] frame = new JFrame[1];
        onEdt(() -> {
            frame[0] = new JFrame("content");
            frame[0].getContentPane().add(new JScrollPane(content));
            frame[0].setSize(400, 300);
            frame[0].setVisible(true);
        });
        return frame[0];
    }

    static void onEdt(Runnable runnable) throws Exception
    {
        SwingUtilities.invokeAndWait(runnable);
    }

    static void click(final AbstractButton button) throws Exception
    {
        onEdt(() -> button.doClick());
    }

    /** Draws a page as the printer job does, after print() has laid the pages out. */
    static BufferedImage render(Printer printer, int pageIndex)
    {
        BufferedImage image = new BufferedImage((int)printer.getPageWidth(), (int)printer.getPageHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        printer.print(g, printer.getPageFormat(), pageIndex);
        return image;
    }

    static boolean same(BufferedImage a, BufferedImage b)
    {
        int w = a.getWidth();
        int h = a.getHeight();
        return w == b.getWidth() && h == b.getHeight()
            && Arrays.equals(a.getRGB(0, 0, w, h, null, 0, w), b.getRGB(0, 0, w, h, null, 0, w));
    }

    /** The components of the given type in the container, in the order they were added. */
    static List all(Container container, Class type)
    {
        List found = new ArrayList();
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i])) {
                found.add(children[i]);
            }
            if (children[i] instanceof Container) {
                found.addAll(all((Container)children[i], type));
            }
        }
        return found;
    }

    static AbstractButton button(Container container, String text)
    {
        List buttons = all(container, AbstractButton.class);
        for (int i = 0; i < buttons.size(); i++) {
            AbstractButton button = (AbstractButton)buttons.get(i);
            if (text.equals(button.getText().trim())) {
                return button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    static Dialog waitForDialog(String title) throws InterruptedException
    {
        for (int tries = 0; tries < 200; tries++) {
            Window[] windows = Window.getWindows();
            for (int i = 0; i < windows.length; i++) {
                if (windows[i] instanceof Dialog && windows[i].isShowing()
                        && title.equals(((Dialog)windows[i]).getTitle())) {
                    return (Dialog)windows[i];
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog " + title);
    }

    /** What a test does with a modal dialog while the call that showed it waits. */
    interface Driver
    {
        void drive(Dialog dialog) throws Exception;
    }

    /**
     * Drives the dialog of the given title from another thread once it shows,
     * and closes it afterwards if the driver left it open.
     */
    static class DialogThread extends Thread
    {
        private final String title;
        private final Driver driver;
        private Throwable failure;

        DialogThread(String title, Driver driver)
        {
            this.title = title;
            this.driver = driver;
            start();
        }

        public void run()
        {
            Dialog dialog = null;
            try {
                dialog = waitForDialog(title);
                driver.drive(dialog);
            } catch (Throwable t) {
                failure = t;
            } finally {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dispose();
                }
            }
        }

        /** Waits for the driver and passes on what it failed. */
        void check() throws Throwable
        {
            join(30000);
            if (failure != null) {
                throw failure;
            }
        }
    }
}
