import java.io.BufferedReader;
import java.io.FileReader;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import com.cydevia.util.printer.Printer;

/**
 * Shows the text file named on the command line, opens the page setup
 * dialog and then the print preview, whose Print button prints the file.
 */
public class PrinterExample
{
    public static void main(String[] args) throws Exception
    {
        StringBuffer text = new StringBuffer();
        BufferedReader reader = new BufferedReader(new FileReader(args[0]));
        String line;
        while ((line = reader.readLine()) != null) {
            text.append(line).append('\n');
        }
        reader.close();

        JTextArea textArea = new JTextArea(text.toString());
        JFrame frame = new JFrame(args[0]);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(new JScrollPane(textArea));
        frame.setSize(600, 400);
        frame.setVisible(true);

        Printer printer = new Printer();
        printer.setJTextArea(textArea);
        printer.setCenterHeader(args[0]);
        printer.setCenterFooter("Page " + Printer.PAGE_NO + " of " + Printer.TOTAL_PAGES);

        printer.pageSetup(frame);
        printer.preview(frame);
    }
}
