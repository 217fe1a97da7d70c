package gallerel.ui.dialog;

/**
   In each class that implements this interface,  
 the dialog with examples is made.
*/
public interface ExampleDialog 
{
    /**
       Show  examples in a dialog.
    */
    public void showDialog();
}
